package tasks

/** Called once a [PendingTask] completes: the Play services OnCompleteListener. */
typealias TaskCompleteListener<TResult> = com.google.android.gms.tasks.OnCompleteListener<TResult>
