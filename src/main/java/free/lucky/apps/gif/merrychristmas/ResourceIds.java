package free.lucky.apps.gif.merrychristmas;

/**
 * Resource ids that the code reads under its own names, taken from R.
 */
public class ResourceIds {
    public static class Styleable {
        public static final int[] MyMainTextView = R.styleable.MyMainTextView;
    }
}
