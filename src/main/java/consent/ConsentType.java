/*
 * The three consent categories: ad storage, analytics storage and ad user data.
 */
package consent;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
