// Stand-in of the Bukkit API's FileConfiguration: a YAML file read and written by SnakeYAML, with dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;

    private FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? new LinkedHashMap<>() : root;
    }

    /** The file's keys, or none when the file is missing. */
    public static FileConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new FileConfiguration(null);
        }
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            // A read failure throws here, where Bukkit logs it and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }

    /** The value at a path such as "KitOptions.a1.Slot", each dot stepping into a nested section; null when absent. */
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** The number at the path, or 0 when there is none. */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // The folder must already exist here, where Bukkit creates missing parent folders first.
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(root, writer);
        }
    }
}
