package unnamed;

import java.util.ArrayList;

/**
     * Tests a condition on two lists.
     */
    public interface ListDiffer {

        /**
         * Returns whether the condition holds for the two lists.
         */
        boolean matches(ArrayList rollbackData, ArrayList rollbackExpirations);
    }
