package com.talvabex.appcore.mock;

import java.util.Random;

/**
 *  Utility class for MockServiceProvider.
 */
public final class MockUtils {
    //region Variables
    private static final Random random = new Random();
    //endregion
    
    //region Public methods
    /**
     * Generate a wait time interval of at least 500 and below 2000 milliseconds
     *
     * @return wait time intervals in millis
     */
    public static int genApiWaitTime() {
        // Yields 500 to 1999 ms: 500 plus a random value below 1500.
        return genApiWaitTime(500, 1500);
    }
    
    /**
     * @param min Minimum inclusive time interval
     * @param max Exclusive upper bound of the random part added to min
     * @return wait time interval in millis
     */
    public static int genApiWaitTime(int min, int max) {
        // The result lies in [min, min + max); max must be positive or nextInt throws.
        return random.nextInt(max) + min;
    }
    //endregion
    
    //region Constructors
    private MockUtils() {
        // Blocks instantiation, even through reflection.
        throw new AssertionError("Not instantiable");
    }
    //endregion
}
