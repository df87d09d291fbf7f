package app.task.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.LogUtil;
import app.crypto.text.codec.StringDecoder;

/**
 * 执行异步任务运行器
 *
 */
public class TaskExecutor {

  public static final int MODE_SINGLE = 0x01;
  public static final int MODE_CACHED = 0x02;
  public static final int MODE_FIXED = 0x03;
  private static final int FIXED_POOL_SIZE = 2;
  private ExecutorService fixedPool = null;
  private ExecutorService cachedPool = null;
  private ExecutorService singlePool = null;

  public TaskExecutor() {
    fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
    cachedPool = Executors.newCachedThreadPool();
    singlePool = Executors.newSingleThreadExecutor();
  }

  public static TaskExecutor getInstance() {
    return InstanceHolder.getInstance();
  }

  public void shutdown() {
    singlePool.shutdown();
    cachedPool.shutdown();
    fixedPool.shutdown();
  }

  public void execute(final Runnable runnable) {
    executeDelayed(runnable, 0L);
  }

  public void executeDelayed(final Runnable runnable, final long delay) {
    if (runnable == null) {
      return;
    }
    TaskRunnable r = new TaskRunnable() {
      @Override
      public void doWork() {
        try {
          Thread.sleep(delay);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        String name = StringDecoder.decode(new byte[]{}, 181) + getPriority();
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 213), name);
        runnable.run();
      }
    };
    r.setPriority(new Long(System.currentTimeMillis() / 1000L).intValue());
    submit(r);
  }

  public void submit(TaskRunnable runnable) {
    submitToPool(runnable, MODE_CACHED);
  }

  public void submitToPool(TaskRunnable r, int mode) {
    ExecutorService pool = null;
    switch (mode) {
      case MODE_SINGLE:
        pool = singlePool;
        break;
      case MODE_FIXED:
        pool = fixedPool;
        break;
      case MODE_CACHED:
        pool = cachedPool;
        break;
      default:
        break;

    }
    if (null != pool) {
      pool.execute(r);
    }
  }

  public static final class InstanceHolder {

    private static final TaskExecutor instance = new TaskExecutor();

    private InstanceHolder() {
    }

    public static TaskExecutor getInstance() {
      return instance;
    }
  }
}
