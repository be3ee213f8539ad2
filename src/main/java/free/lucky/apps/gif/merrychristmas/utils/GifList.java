/*
 * Supplies the ordered list of GIF drawable resource IDs that ViewActivity shows in its grid. The
 * list index is what identifies a GIF elsewhere: ViewActivity passes a tapped cell's index on as
 * the "position" extra, so that index only means the same GIF while this order stays the same.
 */
package free.lucky.apps.gif.merrychristmas.utils;

import free.lucky.apps.gif.merrychristmas.R;

import java.util.ArrayList;

public class GifList {

    /**
     * Returns a new ArrayList on every call, so a caller can change its copy without affecting
     * other callers. It holds 50 IDs in a fixed order, five names from each group of ten (gif6 to
     * gif10, gif16 to gif20, and so on up to gif100). For example, index 0 is gif6, index 5 is
     * gif16 and index 49 is gif100. Inserting or reordering entries shifts the GIF that any later
     * position refers to.
     */
    public static ArrayList<Integer> getGifIds()
    {
        ArrayList<Integer> gifIds = new ArrayList<>();
        gifIds.add(R.drawable.gif6);
        gifIds.add(R.drawable.gif7);
        gifIds.add(R.drawable.gif8);
        gifIds.add(R.drawable.gif9);
        gifIds.add(R.drawable.gif10);
        gifIds.add(R.drawable.gif16);
        gifIds.add(R.drawable.gif17);
        gifIds.add(R.drawable.gif18);
        gifIds.add(R.drawable.gif19);
        gifIds.add(R.drawable.gif20);
        gifIds.add(R.drawable.gif26);
        gifIds.add(R.drawable.gif27);
        gifIds.add(R.drawable.gif28);
        gifIds.add(R.drawable.gif29);
        gifIds.add(R.drawable.gif30);
        gifIds.add(R.drawable.gif36);
        gifIds.add(R.drawable.gif37);
        gifIds.add(R.drawable.gif38);
        gifIds.add(R.drawable.gif39);
        gifIds.add(R.drawable.gif40);
        gifIds.add(R.drawable.gif46);
        gifIds.add(R.drawable.gif47);
        gifIds.add(R.drawable.gif48);
        gifIds.add(R.drawable.gif49);
        gifIds.add(R.drawable.gif50);
        gifIds.add(R.drawable.gif56);
        gifIds.add(R.drawable.gif57);
        gifIds.add(R.drawable.gif58);
        gifIds.add(R.drawable.gif59);
        gifIds.add(R.drawable.gif60);
        gifIds.add(R.drawable.gif66);
        gifIds.add(R.drawable.gif67);
        gifIds.add(R.drawable.gif68);
        gifIds.add(R.drawable.gif69);
        gifIds.add(R.drawable.gif70);
        gifIds.add(R.drawable.gif76);
        gifIds.add(R.drawable.gif77);
        gifIds.add(R.drawable.gif78);
        gifIds.add(R.drawable.gif79);
        gifIds.add(R.drawable.gif80);
        gifIds.add(R.drawable.gif86);
        gifIds.add(R.drawable.gif87);
        gifIds.add(R.drawable.gif88);
        gifIds.add(R.drawable.gif89);
        gifIds.add(R.drawable.gif90);
        gifIds.add(R.drawable.gif96);
        gifIds.add(R.drawable.gif97);
        gifIds.add(R.drawable.gif98);
        gifIds.add(R.drawable.gif99);
        gifIds.add(R.drawable.gif100);
        return gifIds;
    }


}
