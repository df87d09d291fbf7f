package app.task.executor;

public interface TaskListener {

  void onTaskStart(TaskRunnable runnable);

  void onTaskEnd(TaskRunnable runnable);
}
