package com.qq.e.ads.cfg;

import com.text.codec.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

/**
 * <h3>必须尽早提供的多进程标志</h3> <br>
 * 这个标志只能设置一次，之后的设置只会输出警告，因此需要在使用广点通SDK的进程中尽早设置。 <br>
 * <p>
 * Example：<br>
 *
 * <pre class="prettyprint">
 * public class BaseActivity extends Activity{
 *     protected void onCreate(Bundle savedInstanceState) {
 *         super.onCreate(savedInstanceState);
 *         // ...
 *         // 参数true表示进程中组件在多个进程中运行
 *         // 否则，参数false表示只在一个进程中运行
 *         MultiProcessFlag.setMultiProcess(someConditionDecidedByYou == 0);
 *         // ...
 *     }
 *     // ...
 * }
 * </pre>
 *
 * </p>
 *
 */
public class MultiProcessFlag {

  public static boolean multiProcess = false;
  public static boolean initialized = false;

  public static boolean isMultiProcess() {
    return multiProcess;
  }

  /**
   * 设置是否是多进程环境，尽早调用这个方法
   *
   * @param multiProcess 是否是多进程
   */
  public static void setMultiProcess(final boolean multiProcess) {
    if (!initialized) {
      initialized = true;
      MultiProcessFlag.multiProcess = multiProcess;
    } else {
      GDTLogger.w(StringDecoder.decode(new byte[]{}, 26));
    }
  }
}
