package app.databinding2;

import com.xxz.mfztfd.R;

public final class ViewIds {
	public static final int viewId = R.id.mvp_view;

	private ViewIds() {
	}
}
