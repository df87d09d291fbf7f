package app.task.executor;

public abstract class TaskRunnable implements Runnable {

  private int priority = 0;
  private TaskListener listener;

  public TaskRunnable() {
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return this.priority;
  }

  public void setListener(TaskListener listener) {
    this.listener = listener;
  }

  public abstract void doWork();

  @Override
  public void run() {
    if (listener != null) {
      listener.onTaskStart(this);
    }
    doWork();
    if (listener != null) {
      listener.onTaskEnd(this);
    }
  }
}
