package com.calvemex.android.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Main_model {

    /** The second-level lists loaded, by first-level title id. */
    public static Map<Integer, List<Second_list_Model>> Second_Info = new ConcurrentHashMap<>();
}
