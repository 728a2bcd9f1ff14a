/*
 * An empty final class that declares no members.
 */
package com.bridetia.cratesondeck;

public final class Constants {
}
