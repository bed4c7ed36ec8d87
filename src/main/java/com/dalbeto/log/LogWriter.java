/*
 * Logs at three levels, each taking the source file, the function name and a message.
 */
package com.dalbeto.log;

public interface LogWriter {
    void debug(String file, String func, String msg);
    void info(String file, String func, String msg);
    void error(String file, String func, String msg);
}
