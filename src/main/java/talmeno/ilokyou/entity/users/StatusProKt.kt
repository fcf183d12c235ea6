/*
 * API codes that match StatusPro's AUTO_ENTREPRENEUR and ENTREPRISE values.
 */
package talmeno.ilokyou.entity.users

const val AUTO_ENTREPRENEUR_API_VALUE  = 1

const val ENTERPRISE_API_VALUE         = 2
