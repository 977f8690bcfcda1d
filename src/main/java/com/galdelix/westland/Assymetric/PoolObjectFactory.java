package com.galdelix.westland.Assymetric;

/**
 * Supplies the objects a pool hands out, one per call.
 */
public interface PoolObjectFactory<T> {

    /**
     * @return T a newly created pool object of type T.
     */
    T createObject();

}
