/*
 * Holds string values in two groups, one under right and one under wrong. Neither class has
 * setters, so the values arrive only through whatever fills the private fields.
 */
package com.study.base.model;

public class Audio {
    private RightBean right;
    private WrongBean wrong;

    public RightBean getRight() {
        return right;
    }

    public WrongBean getWrong() {
        return wrong;
    }

    public static class RightBean {
        /**
         * The field names keep their exact spelling, digits included. Each getter returns its
         * field unchanged, and the field is null when absent.
         */
        private String _$Amazing3;
        private String _$CheerUp0;
        private String _$Bingo123;
        private String _$Good1;
        private String _$Nice47;
        private String _$Perfect73;

        public String get_$Amazing3() {
            return _$Amazing3;
        }

        public String get_$CheerUp0() {
            return _$CheerUp0;
        }

        public String get_$Bingo123() {
            return _$Bingo123;
        }

        public String get_$Good1() {
            return _$Good1;
        }

        public String get_$Nice47() {
            return _$Nice47;
        }

        public String get_$Perfect73() {
            return _$Perfect73;
        }
    }

    public static class WrongBean {
        /**
         * Same pattern as the right group, with three fields that are null when absent.
         */
        private String _$KeepTrying69;
        private String _$OneMoreTime297;
        private String _$TryAgain16;

        public String get_$KeepTrying69() {
            return _$KeepTrying69;
        }

        public String get_$OneMoreTime297() {
            return _$OneMoreTime297;
        }

        public String get_$TryAgain16() {
            return _$TryAgain16;
        }
    }
}
