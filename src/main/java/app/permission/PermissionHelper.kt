package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun firstNotGrantedPermission(context: Context, permissions: Array<String>): String {
        val notGranted = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        return notGranted.firstOrNull().orEmpty()
    }
}
