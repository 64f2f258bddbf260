package cc.evrivio;

// Delivers the unzip outcome to the Flutter result on the main thread.
class ResultPoster implements Runnable {
    final UnzipRunnable task;
    final boolean success;

    ResultPoster(UnzipRunnable task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        // Runs on the main looper; the boolean was computed on the worker thread.
        task.result.success(success);
    }
}
