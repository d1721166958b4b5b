/*
 * Holds one permission-name string constant under Manifest.permission.
 */
package valvadex.ai_mmfrutos7878.Archangels;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="valvadex.ai_user0000.Archangels.permission.C2D_MESSAGE";
    }
}
