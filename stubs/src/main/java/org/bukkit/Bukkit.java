// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class Bukkit {

    private static final Logger LOGGER = Logger.getLogger("Server");

    static {
        LOGGER.setUseParentHandlers(false);
        LOGGER.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * This one fixed logger works even with no server set, whereas Bukkit takes it from the
     * running server.
     */
    public static Logger getLogger() {
        return LOGGER;
    }
}
