package tasks

/** An asynchronous operation's result: the Play services Task. */
typealias PendingTask<TResult> = com.google.android.gms.tasks.Task<TResult>
