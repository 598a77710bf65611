package com.drarilio.paysdk.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.drarilio.paysdk.GlobalVal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A simple logger class. Outputs to logcat and, when external storage is
 * mounted, to a log file; only in debug mode.
 *
 */
public class Logger {

	/*
	 * configure
	 */
	private static final boolean DEBUG = GlobalVal.sDebug;
	/**
	 * File output follows the same flag as logcat, so it only happens in debug builds.
	 */
	private static final boolean DEBUG_TO_FILE = GlobalVal.sDebug;

	private static Handler logHandler;

	static {
		// Bound to the main looper, so file writes run on the main thread in the order they were
		// enqueued.
		logHandler = new LogHandler(Looper.getMainLooper());
	}

	private static void enqueueLog(String message) {
		// Takes a pooled Message rather than allocating a new one for each log line.
		Message msg = logHandler.obtainMessage();
		msg.obj = message;
		logHandler.sendMessage(msg);
	}

	/**
	 * Output an info message to logcat/a log file. Will output nothing in
	 * release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the info log entry with.
	 * @param message
	 *            The message you want to accompany the info entry.
	 */
	public static void logInfo(String tag, String message) {
		if (DEBUG) {
			Log.i(tag, message);
			if (DEBUG_TO_FILE) {
				enqueueLog("I/" + tag + ": " + message);
			}
		}
	}

	/**
	 * Output an error to logcat/a log file. Will output nothing in release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the error log entry with.
	 * @param message
	 *            The message you want to accompany the error entry.
	 * @param throwable
	 *            The {@link Throwable} you want to have logged.
	 */
	public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
		if (DEBUG) {
			Log.e(tag, message, throwable);
			if (DEBUG_TO_FILE) {
				// Only the message reaches the file; the throwable goes to logcat alone.
				enqueueLog("E/" + tag + ": " + message);
			}
		}
	}

	/**
	 * Output an error to logcat/a log file. Will output nothing in release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the error log entry with.
	 * @param message
	 *            The message you want to accompany the error entry.
	 */
	public static void logError(String tag, String message) {
		if (DEBUG) {
			Log.e(tag, message);
			if (DEBUG_TO_FILE) {
				enqueueLog("E/" + tag + ": " + message);
			}
		}
	}

	/**
	 * Output a debug message to logcat/a log file. Will output nothing in
	 * release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the debug log entry with.
	 * @param message
	 *            The message you want to accompany the debug entry.
	 */
	public static void logDebug(String tag, String message) {
		if (DEBUG) {
			Log.d(tag, message);
			if (DEBUG_TO_FILE) {
				enqueueLog("D/" + tag + ": " + message);
			}
		}
	}

	/**
	 * Output a warning message to logcat/a log file. Will output nothing in
	 * release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the warning log entry with.
	 * @param message
	 *            The message you want to accompany the warning entry.
	 */
	public static void logWarn(String tag, String message) {
		if (DEBUG) {
			Log.w(tag, message);
			if (DEBUG_TO_FILE) {
				enqueueLog("W/" + tag + ": " + message);
			}
		}
	}

	/**
	 * Output a verbose message to logcat/a log file. Will output nothing in
	 * release mode.
	 * 
	 * @param tag
	 *            The tag you want to categorize the verbose log entry with.
	 * @param message
	 *            The message you want to accompany the verbose entry.
	 */
	public static void logVerbose(String tag, String message) {
		if (DEBUG) {
			Log.v(tag, message);
			if (DEBUG_TO_FILE) {
				enqueueLog("V/" + tag + ": " + message);
			}
		}
	}

	static class LogHandler extends Handler {
		private boolean enabled = true;
		private File logFile;
		private FileOutputStream logStream;

		/**
		 * Binds to the looper of the constructing thread, which must have one.
		 */
		LogHandler() {
			setupLogFile();
		}

		LogHandler(Looper looper) {
			super(looper);
			setupLogFile();
		}

		void setupLogFile() {
			// Storage state is checked once, at construction. If storage mounts later, file
			// logging stays off for the life of the handler.
			enabled = isStorageMounted();
			if (enabled) {
				try {
					// Writes log.txt under SDK_ROOT_DIR, not StoragePaths.LOG_FILE_PATH.
					logFile = new File(StoragePaths.SDK_ROOT_DIR, "log.txt");
					logFile.getParentFile().mkdirs();
					if (!logFile.exists()) {
						logFile.createNewFile();
					}
				} catch (IOException ex) {
					return;
				}
			}
		}

		boolean isStorageMounted() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		/**
		 * Opened lazily and only once, in append mode. It stays open for the life of the handler.
		 */
		FileOutputStream getLogStream() throws Exception {
			if (logStream == null) {
				logStream = new FileOutputStream(logFile, true);
			}
			return logStream;
		}

		@Override
		public void handleMessage(Message msg) {
			if (!enabled) {
				return;
			}
			// Write errors are swallowed so logging never throws back into the app.
			try {
				String message = (String) msg.obj + "\n";
				if (message != null) {
					// Encoded with the platform default charset.
					byte[] bytes = message.getBytes();
					getLogStream().write(bytes, 0, bytes.length);
				}
			} catch (Exception ex) {
			}
		}
	}
}
