// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, not on
// these machines): lets the other stand-ins finish the tasks they hand out.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Source<TResult> task = new Source<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result);
    }

    public void setException(Exception e) {
        task.fail(e);
    }

    private static final class Source<T> extends Task<T> {
        void complete(T value) {
            setResult(value);
        }

        void fail(Exception e) {
            setException(e);
        }
    }
}
