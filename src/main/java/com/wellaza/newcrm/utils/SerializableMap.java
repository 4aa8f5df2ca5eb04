/*
 * Holds a HashMap in a Serializable wrapper; the map is null until setMap.
 */
package com.wellaza.newcrm.utils;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableMap<E,T> implements Serializable {

    private HashMap<E,T> map;

    public HashMap<E,T> getMap() {
        return map;
    }

    public void setMap(HashMap<E, T> map) {
        this.map = map;
    }
}
