package photoeditor.collage.maker.Utils;

import java.util.ArrayList;
import java.util.List;

import photoeditor.collage.maker.model.AppsModel;

/**
 * App-wide values: the promoted-app lists and the picker's selection limits.
 */
public class Constant {
    /** The app list fetched at start-up; the exit screen shows it. */
    public static ArrayList<AppsModel> appsList = new ArrayList<>();
    /** The promo row's apps; empty until the home screen's fetch fills it. */
    public static List<AppsModel> adsList = new ArrayList<>();
    /** The most photos the picker takes; the home screen sets it before opening the picker. */
    public static int maxSelectCount = 30;
    /** A kept selection larger than this is cleared when the picker opens again. */
    public static int minSelection;
    public static int counter;
}
