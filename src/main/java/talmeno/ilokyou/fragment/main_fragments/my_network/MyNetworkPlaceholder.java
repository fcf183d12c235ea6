/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

public final class MyNetworkPlaceholder {}
