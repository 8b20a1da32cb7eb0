/*
 * Empty debug and error hooks: calling either does nothing and returns at once.
 */
package app.utils;

/**
 * The release build strips the arguments of its log calls; what is left of them are these calls,
 * which have nothing to log.
 */
public final class Logger {

    public static void debug() {
    }

    public static void error() {
    }
}
