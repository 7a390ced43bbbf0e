/*
 * Process-wide switches held in mutable static fields, both on by default.
 */
package player.ui;

public class PlayerFlags {
    public static boolean autoPlayEnabled = true;
    public static boolean debug = true;
}
