/*
 * Builds process details for reports from the ActivityManager's running processes. getAppProcesses
 * keeps only entries with this app's uid and marks as default the one whose name matches the
 * application's process name. getCurrentProcess picks the entry with this pid and otherwise falls
 * back to a record from createProcessInfo with whatever name the platform reports.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ProcessDetailsImpl
import report.Report

object ProcessUtils {
  fun getAppProcesses(context: Context): List<ProcessDetailsImpl> {
    val uid = context.applicationInfo.uid
    val processName = context.applicationInfo.processName
    // A missing ActivityManager or a null process list yields an empty list rather than failing.
    return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
      ?.runningAppProcesses
      .orEmpty()
      .filterNotNull()
      .filter { it.uid == uid }
      .map {
        ProcessDetailsImpl.Builder().apply {
          // One running process with a null name throws and aborts the whole mapping.
          this.processName = it.processName ?: throw NullPointerException("Null processName")
          pid = it.pid
          importance = it.importance
          defaultProcess = it.processName == processName
          setFlags = (setFlags.toInt() or 7).toByte()
        }.build()
      }
  }

  fun getCurrentProcess(context: Context): Report.Session.Event.App.ProcessDetails {
    val myPid = Process.myPid()
    return getAppProcesses(context).firstOrNull { it.pid == myPid } ?: run {
      val currentProcessName = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
        // Below API 28 no name can be read here, so the fallback record gets an empty name and
        // importance 0.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
        else -> ""
      }

      // Return an "unknown" ProcessInfo with the known information
      createProcessInfo(
        currentProcessName,
        myPid,
        0
      )
    }
  }

  fun createProcessInfo(name: String, pid: Int = 0, importance: Int = 0) =
    ProcessDetailsImpl.Builder().apply {
      processName = name
      this.pid = pid
      this.importance = importance
      // Records built here are never marked as the default process.
      defaultProcess = false
      setFlags = (setFlags.toInt() or 7).toByte()
    }.build()
}
