package com.selrotix.tanwinpb.bean;

/**
 * Holds the attached-file type used by credit materials.
 */
public class CreditFileBean {

    /**
     * One attached file.
     */
    public static class FileBean {

        /**
         * There is no setter, so fileName stays null unless it is filled from outside this class.
         */
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
