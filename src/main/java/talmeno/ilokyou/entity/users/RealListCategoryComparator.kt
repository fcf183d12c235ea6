/*
 * Orders RealList entries by category using compareValues, where null sorts first.
 */
package talmeno.ilokyou.entity.users

class RealListCategoryComparator
    : java.util.Comparator<ProfileUser.RealList> {

    override fun compare(v1: ProfileUser.RealList, v2: ProfileUser.RealList) =
        compareValues(v1.category, v2.category)
}
