/*
 * Writes each message to Android logcat and, when a java.util.logging Logger is set, to that
 * Logger as well. Each level has a one-argument form that uses the shared static tag and a
 * two-argument form that takes a tag. logException writes the exception line and its stack trace
 * as two error entries, and sends the trace to the crash logger if one is set.
 */
package melvato.tools;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppLog {
	/**
	 * Tag for every one-argument call; while it is null, those calls pass null as the logcat tag.
	 */
	public static String tag = null;
    private static Logger logger = null;
    private static Logger crashLogger = null;
    private static String defaultTag = null;

	public static void warn(String tag, String msg) {
		if(logger!= null) {
			logger.log(Level.WARNING, msg);
		}
		Log.w(tag, msg);
	}

	public static void warn( String msg) {
		warn(tag, msg);
	}

	public static void error( String msg) {
		error(tag, msg);
	}

	public static void error(String tag, String msg) {
		if(logger != null) {
			logger.log(Level.ALL, msg);
		}
		Log.e(tag, msg);
	}

	public static void debug(String msg) {
		debug(tag, msg);
	}

	public static void debug(String tag, String msg) {
        if(logger!=null)
        {
            logger.log(Level.FINER, msg);
        }
		Log.d(tag, msg);
	}

	public static void info(String msg) {
		info(tag, msg);
	}

	public static void info(String tag, String msg) {
		if(logger!=null)
        {
            logger.log(Level.FINEST, msg);
        }
		Log.i(tag, msg);
	}

    /**
     * Returns, as one string, the full text that printStackTrace prints, causes included.
     */
    private static String stackTraceToString(Throwable t) {
        StringWriter sW = new StringWriter();
        PrintWriter pW = new PrintWriter(sW);
        t.printStackTrace(pW);
        return sW.toString();

    }
    public static void logException(Throwable t)
    {
        logException(null,t);
    }
    public static void logException(String tag, Throwable t)
    {
        // The tag argument only prefixes the message text: tag "Net" with an IOException "x" gives
        // "Net Exception:java.io.IOException: x". The logcat tag is still the static one.
        error((tag==null?"":tag+" ")+"Exception:"+t.toString());
        error("Stack:" + stackTraceToString(t));
        if(crashLogger!=null)
            crashLogger.log(Level.ALL,stackTraceToString(t));
    }








}
