/*
 * Supplies one shared Feature array, which is empty; its length is zero.
 */
package apifeatures;

import feature.Feature;

public final class ApiFeatures {
    public static final Feature[] features = {};
}
