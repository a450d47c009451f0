// Stand-in for Minecraft's client world: entities and no blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.method_5829().meets(box)).map(type::cast).toList();
    }
}
