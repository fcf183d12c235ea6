/*
 * Answers whether the app already holds every permission in a list, without requesting any.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object AVRequestPermission {
    /**
     * Returns false at the first permission not granted; an empty list gives true.
     */
    fun hasPermisssionFor(context : Context, permissions : List<String>): Boolean{
        for(permission in permissions){
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }
}
