package cn.dolit.utils.common;

/**
 * Stand-in for the P2P SDK's constants: the port of the local engine.
 */
public class DLString {

    public static int serverPort = 9906;
}
