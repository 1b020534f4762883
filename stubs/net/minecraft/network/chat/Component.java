// Stand-in for the game's text component: literal or translated through every assets/*/lang/en_us.json on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final Object[] args;

    Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    public static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    public static MutableComponent m_237119_() {
        return m_237113_("");
    }

    public String getString() {
        if (args == null) return text;
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Fills slots with String.format. The game's translations accept only %s, numbered %1$s
        // slots and %%, so other codes such as %d behave differently here.
        return String.format(language().getOrDefault(text, text), values);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                File[] namespaces = new File(assets.toURI()).listFiles();
                for (File namespace : namespaces == null ? new File[0] : namespaces) {
                    Path lang = namespace.toPath().resolve("lang/en_us.json");
                    if (Files.exists(lang)) language.putAll(new Gson().fromJson(Files.readString(lang, StandardCharsets.UTF_8), Map.class));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return language;
    }
}
