package app.ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {
}
