/*
 * Ten shade steps, I10 through I100, with no attached values.
 */
package talmeno.ilokyou.util

enum class ColorsIndicatif {
    I10,
    I20,
    I30,
    I40,
    I50,
    I60,
    I70,
    I80,
    I90,
    I100
}
