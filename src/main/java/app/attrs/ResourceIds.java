/*
 * Holds integer constants grouped as attribute-id arrays and as consecutive code sets for mode,
 * kind, size, alignment and shape. MODE values run from 0 to 10 without gaps. SIZE values start at
 * 1 rather than 0. ATTRS_PRIMARY and ATTRS_QUINARY both include 16842960.
 */
package app.attrs;

public abstract class ResourceIds {

    public final static int[] ATTRS_PRIMARY = new int[] {16842960, 2130968987, 2130969042, 2130969053, 2130969245, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969628};
    public final static int[] ATTRS_SECONDARY = new int[] {16842755, 16843245, 2130968638, 2130969511};
    public final static int[] ATTRS_TERTIARY = new int[] {16844014, 2130968578, 2130969435, 2130969980};
    public final static int[] ATTRS_QUATERNARY = new int[] {2130969743};
    public final static int[] ATTRS_QUINARY = new int[] {16842753, 16842960, 2130969636};

    public final static int MODE_NONE = 0;
    public final static int MODE_FIRST = 1;
    public final static int MODE_SECOND = 2;
    public final static int MODE_THIRD = 3;
    public final static int MODE_FOURTH = 4;
    public final static int MODE_FIFTH = 5;
    public final static int MODE_SIXTH = 6;
    public final static int MODE_SEVENTH = 7;
    public final static int MODE_EIGHTH = 8;
    public final static int MODE_NINTH = 9;
    public final static int MODE_TENTH = 10;

    public final static int KIND_NONE = 0;
    public final static int KIND_FIRST = 1;
    public final static int KIND_SECOND = 2;
    public final static int KIND_THIRD = 3;

    public final static int SIZE_SMALL = 1;
    public final static int SIZE_MEDIUM = 2;
    public final static int SIZE_LARGE = 3;

    public final static int ALIGN_START = 0;
    /**
     * Aliases MODE_SECOND, so it equals 2; changing MODE_SECOND changes the default too.
     */
    public final static int DEFAULT_MODE = MODE_SECOND;

    public final static int SHAPE_NONE = 0;
    public final static int SHAPE_FIRST = 1;
}
