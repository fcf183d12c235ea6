/*
 * Reported to Crashlytics when userId is assigned "-1".
 */
package talmeno.ilokyou.app

class MatomoUserIdException : Error(
    "user id -1"
)
