// Stand-in for Google Analytics' logger: the analytics service is not served. It keeps the level
// that it is given; the stand-in Tracker logs every hit whatever the level.
package com.google.android.gms.analytics;

public class Logger {

    public enum LogLevel { VERBOSE }

    private LogLevel level;

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }
}
