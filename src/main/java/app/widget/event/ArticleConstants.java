/*
 * Groups named integer and string codes into nested interfaces, each acting as its own namespace.
 * Fields in an interface are implicitly public static final, so these are compile-time constants
 * copied into the code that reads them, and changing a value means recompiling those readers. The
 * same member names and values recur across groups, such as CODE_1 in Group2, Group7 and Group8,
 * so a bare number cannot tell which group it came from; the group has to be known from context.
 */
package app.widget.event;

public interface ArticleConstants {


    interface Group2 {

        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
        int CODE_4  = 4;
        int CODE_5  = 5;
        int CODE_6  = 6;
        /**
         * CODE_41 breaks the run from 1 to 6, so code walking this group must not assume
         * contiguous values.
         */
        int CODE_41 = 41;
    }

    interface Group9 {

        /**
         * Values 10 to 13 here equal CODE_10 to CODE_13 of Group1, and CODE_24 equals CODE_24 of
         * Group4.
         */
        int CODE_10  = 10;
        int CODE_11  = 11;
        int CODE_12  = 12;
        int CODE_13  = 13;
        int CODE_14  = 14;
        int CODE_15  = 15;
        int CODE_16  = 16;
        int CODE_17  = 17;
        int CODE_18  = 18;
        int CODE_19  = 19;
        int CODE_20  = 20;
        int CODE_21  = 21;
        int CODE_22  = 22;
        int CODE_23  = 23;
        int CODE_24  = 24;
        int CODE_25  = 25;
        int CODE_26  = 26;
    }

    interface Group3 {

        String CODE_LEFT  = "left";
        String CODE_RIGHT  = "right";
        String CODE_CENTER  = "center";
    }

    interface Group5 {

        String CODE_STYLE1  = "style1";
        String CODE_STYLE2  = "style2";
        String CODE_STYLE3  = "style3";
    }

    interface Group4 {

        int CODE_24  = 24;
        int CODE_32  = 32;
        int CODE_44  = 44;
    }

    interface Group7 {

        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
    }

    interface Group1 {

        int CODE_8  = 8;
        int CODE_9  = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
    }

    interface Group8 {

        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
        int CODE_4  = 4;
    }

    interface Group10 {

        int CODE_0  = 0;
        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
    }

    /**
     * Not contiguous: 11, 41, 44, 45 and 56 to 59 have no member, and 300, 801 and 994 to 999
     * stand apart, so a range cannot be derived from the lowest and highest values.
     */
    interface Group12{
        int CODE_0  = 0;
        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
        int CODE_4  = 4;
        int CODE_5  = 5;
        int CODE_6  = 6;
        int CODE_7  = 7;
        int CODE_8  = 8;
        int CODE_9  = 9;
        int CODE_10  = 10;
        int CODE_12  = 12;
        int CODE_13  = 13;
        int CODE_14  = 14;
        int CODE_15  = 15;
        int CODE_16  = 16;
        int CODE_17  = 17;
        int CODE_18  = 18;
        int CODE_19  = 19;
        int CODE_20  = 20;
        int CODE_21  = 21;
        int CODE_22  = 22;
        int CODE_23  = 23;
        int CODE_24  = 24;
        int CODE_25  = 25;
        int CODE_26  = 26;
        int CODE_27  = 27;
        int CODE_28  = 28;
        int CODE_29  = 29;
        int CODE_30  = 30;
        int CODE_31  = 31;
        int CODE_32  = 32;
        int CODE_33  = 33;
        int CODE_34  = 34;
        int CODE_35  = 35;
        int CODE_36  = 36;
        int CODE_37  = 37;
        int CODE_38  = 38;
        int CODE_39  = 39;
        int CODE_40  = 40;
        int CODE_42  = 42;
        int CODE_43  = 43;
        int CODE_46  = 46;
        int CODE_47  = 47;
        int CODE_48  = 48;
        int CODE_49  = 49;
        int CODE_50  = 50;
        int CODE_51  = 51;
        int CODE_52  = 52;
        int CODE_55  = 55;
        /**
         * CODE_53 and CODE_54 come after CODE_55 only in declaration order; the order has no
         * effect on their values.
         */
        int CODE_53  = 53;
        int CODE_54  = 54;
        int CODE_60  = 60;
        int CODE_61  = 61;
        int CODE_62  = 62;
        int CODE_63  = 63;
        int CODE_64  = 64;
        int CODE_65  = 65;
        int CODE_66  = 66;
        int CODE_67  = 67;
        int CODE_995  = 995;
        int CODE_994  = 994;
        // same value as CODE_995
        int CODE_995_SECOND  = 995;
        int CODE_996  = 996;
        int CODE_997  = 997;
        int CODE_998  = 998;
        int CODE_801  = 801;
        int CODE_999  = 999;
        int CODE_300  = 300;
    }


    interface Group11 {

        String CODE_ENTERPRISE_ORDER  = "enterpriseOrder";
    }

    interface Group6 {

        int CODE_0  = 0;
        int CODE_1  = 1;
        int CODE_2  = 2;
    }

}
