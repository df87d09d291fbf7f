/*
 * Image view that loads a remote image on the next layout pass. setImageUrl stores the URL and
 * requests layout. onLayout then calls reloadImage, which builds a load request that depends on
 * imageType, sends it into this view, and clears the URL.
 */
package com.torvelia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ModuleOptions;
import app.image.loader.NetworkUtil;

/**
 * 网络图片显示控件
 */
public class UrlImageView extends AppCompatImageView {

	/**
	 * A fresh view has imageType 0, which does not match this value of 1. It therefore uses the
	 * drawable-with-fallback branch until setImageType(1) is called.
	 */
	public int defaultImageType = 1;

	// 图片最终类型
	public int imageType;

	public String imageUrl;

	public UrlImageView(Context context) {
		super(context);
	}

	public UrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		reloadImage();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	private void reloadImage() {
		if (imageUrl != null) {
			NetworkUtil request;
			if (imageType == defaultImageType) {
				request = ModuleOptions.with(this)
						.centerCrop()
						.load(imageUrl);
			} else {
				request = ModuleOptions.with(this)
						.load(imageUrl)
						.asDrawable()
						.fallback();
			}
			request.into(UrlImageView.this);
			// Clearing the URL limits loading to one load per setImageUrl call, so later layout
			// passes do nothing until a new URL is set.
			imageUrl = null;
		}
	}

	/**
	 * 设置图片的类型
	 */
	public void setImageType(int type) {
		// This requests no layout, so the type must be set before setImageUrl for the next load to
		// use it.
		imageType = type;
	}

	/**
	 * 设置URL，自动下载加载图片显示
	 */
	public void setImageUrl(String url) {
		imageUrl = url;
		requestLayout();
	}
}
