/*
 * Holds five constant int arrays used as id lists, with no methods; the value 16843173 appears in
 * both the first and the last array.
 */
package unnamed;

public final class StyleableIds {
    public static final int[] rangeAttrIds = {16843173, 16843551, 2130968618};
    public static final int[] layoutAttrIds = {2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875};
    public static final int[] textAttrIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968868, 2130968876, 2130968877,
            2130968878, 2130969224};
    public static final int[] viewAttrIds = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] colorAttrIds = {16843173, 16844052};
}
