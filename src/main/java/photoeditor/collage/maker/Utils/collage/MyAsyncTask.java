package photoeditor.collage.maker.Utils.collage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A task run once: onPreExecute on the calling (main) thread, doInBackground on the background
 * thread, then onPostExecute with its result on the main thread. Tasks run one after another.
 * Cancelling future stops a task that has not started or interrupts a running one;
 * onPostExecute then gets null.
 */
public abstract class MyAsyncTask<Params, Progress, Result> {

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MyAsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    public volatile Status status = Status.PENDING;
    public FutureTask<Result> future;

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    /**
     * Starts the task; a task runs only once.
     */
    @SafeVarargs
    public final MyAsyncTask<Params, Progress, Result> execute(final Params... params) {
        if (this.status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + this.status);
        }
        this.status = Status.RUNNING;
        onPreExecute();
        this.future = new FutureTask<Result>(() -> doInBackground(params)) {
            @Override
            protected void done() {
                Result result = null;
                RuntimeException failure = null;
                try {
                    result = get();
                } catch (CancellationException | InterruptedException e) {
                    // A cancelled task hands null on.
                } catch (ExecutionException e) {
                    failure = new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                }
                final Result finalResult = result;
                final RuntimeException finalFailure = failure;
                new Handler(Looper.getMainLooper()).post(() -> {
                    MyAsyncTask.this.status = Status.FINISHED;
                    if (finalFailure != null) {
                        throw finalFailure;
                    }
                    onPostExecute(finalResult);
                });
            }
        };
        EXECUTOR.execute(this.future);
        return this;
    }
}
