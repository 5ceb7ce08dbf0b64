// Stand-in for Fabric Loader: marks the side a class is meant for; the stand-in loader only runs the client.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
