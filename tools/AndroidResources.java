/*
 * AndroidResources: the Android resource step of the Maven build (no Gradle, no Android SDK).
 * JDK 17 single-file program, run by exec-maven-plugin in generate-sources:
 *
 *   java -Daapt=aapt -Dframework.res=.../framework-res.apk -Dextra.r.packages=a.b[,c.d] \
 *        tools/AndroidResources.java <basedir> <buildDir> <buildDir>/aar-dependencies.txt
 *
 * 1. unpacks every AAR listed by maven-dependency-plugin:list to <buildDir>/aar/<g>_<a>-<v>/;
 * 2. extracts their classes.jar and libs/*.jar into <buildDir>/classes (test scope: test-classes);
 * 3. copies library res/ to res-aapt1/ and the app's src/main/res to generated-res/main, with the
 *    rewrites aapt1 needs, and turns data-binding layouts into plain tagged layouts;
 * 4. runs aapt1 (app res first, then libraries in POM order) into resources.ap_ and the app's R;
 * 5. writes an R.java per library package from its R.txt with the ids aapt assigned,
 *    and R.navigation aliases in the R classes aapt wrote;
 * 6. writes the test_config.properties that Robolectric reads in binary resources mode.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;
import org.xml.sax.InputSource;

public class AndroidResources {
    /** Bump when the res-aapt1 rewrites change, so that unpacked AARs are redone. */
    static final int FIXES_VERSION = 1;
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    static final Pattern AAR_LINE = Pattern.compile(
            "^\\s*([^:\\s]+):([^:\\s]+):aar(?::[^:\\s]+)?:([^:\\s]+):(compile|provided|runtime|test|system):(.+?\\.aar)(\\s.*)?$");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>(.*?)</id\\s*>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\s[^>]*\\bname\\s*=\\s*[\"']android:[^>]*>");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*(\"[^\"]*\"|'[^']*')");
    static final Pattern ID_REF = Pattern.compile("(=\\s*[\"'])@id/");
    static final Pattern LAYOUT_ROOT = Pattern.compile("^\\uFEFF?(\\s|<\\?.*?\\?>|<!--.*?-->)*<layout[\\s>/]", Pattern.DOTALL);
    static final Pattern PACKAGE = Pattern.compile("<manifest\\s[^>]*?\\bpackage\\s*=\\s*[\"']([^\"']+)");

    record Aar(String id, String scope, Path file, Path dir) {
        Path res() { return dir.resolve("res"); }
        Path fixedRes() { return dir.resolve("res-aapt1"); }
    }

    static Path base, build, manifest, assets, gen, symbols;
    static List<String> extraPackages;
    static final List<Aar> aars = new ArrayList<>();
    static final Set<String> navigation = new TreeSet<>();   // names of the app's navigation resources
    static final Map<String, String> ids = new HashMap<>();   // "type name" -> value, from the app's R.txt
    static int stale, rPackages, resDirs;

    public static void main(String[] args) throws Exception {
        if (args.length != 3) fail("usage: AndroidResources <basedir> <buildDir> <aar-dependencies.txt>", null);
        long start = System.nanoTime();
        base = Path.of(args[0]).toAbsolutePath().normalize();
        build = Path.of(args[1]).toAbsolutePath().normalize();
        manifest = base.resolve("src/main/AndroidManifest.xml");
        assets = base.resolve("src/main/assets");
        gen = build.resolve("generated-sources/aapt");
        symbols = build.resolve("aapt-symbols");
        extraPackages = Arrays.stream(System.getProperty("extra.r.packages", "").split("[,:;\\s]+"))
                .filter(s -> !s.isEmpty()).collect(Collectors.toList());
        Path list = Path.of(args[2]);
        if (!Files.isRegularFile(manifest)) fail("missing " + manifest, null);
        if (!Files.isRegularFile(list)) fail("missing " + list + " (written by maven-dependency-plugin:list)", null);

        for (String line : Files.readAllLines(list)) {   // POM order
            Matcher m = AAR_LINE.matcher(line);
            if (!m.matches()) continue;
            String id = m.group(1) + "_" + m.group(2) + "-" + m.group(3);
            Aar aar = new Aar(id, m.group(4), Path.of(m.group(5).trim()), build.resolve("aar").resolve(id));
            unpack(aar);
            aars.add(aar);
        }
        Map<Boolean, List<Aar>> byTestScope = aars.stream().collect(Collectors.partitioningBy(a -> a.scope.equals("test")));
        extractClasses(byTestScope.get(false), build.resolve("classes"));
        extractClasses(byTestScope.get(true), build.resolve("test-classes"));

        // the app's resources are always redone: they are small and change often
        Path appRes = build.resolve("generated-res/main"), srcRes = base.resolve("src/main/res");
        deleteTree(appRes);
        Files.createDirectories(appRes);
        if (Files.isDirectory(srcRes)) copyRes(srcRes, appRes, true, navigation);

        long aaptStart = System.nanoTime();
        runAapt(appRes);
        double aaptSeconds = (System.nanoTime() - aaptStart) / 1e9;
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        writeLibraryRs();
        addNavigationAliases();
        // what AGP writes for unit tests; Robolectric reads it in binary resources mode
        write(build.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + prop(manifest) + "\nandroid_merged_assets=" + prop(assets)
                + "\nandroid_resource_apk=" + prop(build.resolve("resources.ap_")) + "\nandroid_custom_package=com.dorrator.app\n");

        System.out.printf("AndroidResources: %d AARs, %d library res dirs, %d library R packages, %d stale symbols skipped;"
                + " aapt %.1f s, total %.1f s%n", aars.size(), resDirs, rPackages, stale, aaptSeconds,
                (System.nanoTime() - start) / 1e9);
    }

    /** aapt1 package: app res first (it wins), then the libraries in POM order as overlays. */
    static void runAapt(Path appRes) throws Exception {
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(),
                "-I", System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk"),
                "-S", appRes.toString()));
        for (Aar aar : aars)
            if (Files.isDirectory(aar.res())) { cmd.addAll(List.of("-S", aar.fixedRes().toString())); resDirs++; }
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-F", build.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", symbols.toString()));
        if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        String output;
        int exit;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            exit = p.waitFor();
        } catch (IOException e) {
            output = e.toString();
            exit = -1;
        }
        if (exit != 0) fail("aapt failed (exit " + exit + "):\n" + String.join(" ", cmd) + "\n" + output, null);
    }

    /**
     * An R per library package, with the symbols of its R.txt (merged if AARs share a package) and the
     * ids aapt assigned. Symbols missing from the app's R.txt are stale (from dependents compiled
     * against older dependencies) and skipped, as AGP does.
     */
    static void writeLibraryRs() throws IOException {
        Map<String, Map<String, Map<String, String>>> classes = new LinkedHashMap<>(); // pkg -> type -> name -> field
        for (Aar aar : aars) {
            Path rTxt = aar.dir.resolve("R.txt"), libManifest = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.isRegularFile(rTxt) || !Files.isRegularFile(libManifest)) continue;
            Matcher pm = PACKAGE.matcher(read(libManifest));
            if (!pm.find()) continue;
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.trim().split("\\s+", 4);   // int[] styleable Name { ... } | int type name 0x7f...
                if (f.length < 3) continue;
                String value = ids.get((f[1].equals("navigation") ? "xml" : f[1]) + " " + f[2]);
                if (value == null) { stale++; continue; }
                classes.computeIfAbsent(pm.group(1), k -> new LinkedHashMap<>()).computeIfAbsent(f[1], k -> new LinkedHashMap<>())
                        .putIfAbsent(f[2], "public static final " + f[0] + " " + f[2] + " = " + value + ";");
            }
        }
        for (var pkg : classes.entrySet()) {
            String rel = pkg.getKey().replace('.', '/') + "/R.java";
            if (Files.exists(gen.resolve(rel))) continue;   // the app's or an extra package's R, written by aapt
            if (Files.exists(base.resolve("src/main/java").resolve(rel))) {
                System.out.println("WARNING: no R generated for " + pkg.getKey() + ": src/main/java/" + rel + " is committed");
                continue;
            }
            StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidResources.java from the library's R.txt. */\n")
                    .append("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            pkg.getValue().forEach((type, fields) -> {
                sb.append("    public static final class ").append(type).append(" {\n");
                fields.values().forEach(field -> sb.append("        ").append(field).append('\n'));
                sb.append("    }\n");
            });
            write(gen.resolve(rel), sb.append("}\n").toString());
            rPackages++;
        }
    }

    /** R.navigation.NAME (same id as R.xml.NAME) in the app's and the extra packages' R. */
    static void addNavigationAliases() throws IOException {
        if (navigation.isEmpty()) return;
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String name : navigation)
            if (ids.containsKey("xml " + name))
                nav.append("        public static final int ").append(name).append(" = ")
                        .append(ids.get("xml " + name)).append(";\n");
        nav.append("    }\n");
        List<String> packages = new ArrayList<>(extraPackages);
        Matcher pm = PACKAGE.matcher(read(manifest));
        if (pm.find()) packages.add(pm.group(1));
        for (String pkg : packages) {
            Path r = gen.resolve(pkg.replace('.', '/') + "/R.java");
            if (!Files.exists(r)) continue;
            String text = read(r);
            int end = text.lastIndexOf('}');
            write(r, text.substring(0, end) + nav + text.substring(end));
        }
    }

    /** Unzips the AAR and makes res-aapt1/, unless already done from the same file. */
    static void unpack(Aar aar) throws IOException {
        if (!Files.isRegularFile(aar.file)) fail("missing AAR " + aar.file, null);
        String stamp = aar.file + " " + Files.size(aar.file) + " " + Files.getLastModifiedTime(aar.file).toMillis()
                + " v" + FIXES_VERSION;
        Path stampFile = aar.dir.resolve(".unpacked");
        if (stamp.equals(readIfExists(stampFile))) return;
        deleteTree(aar.dir);
        try (ZipFile zip = new ZipFile(aar.file.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                Path out = aar.dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !out.startsWith(aar.dir)) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
            }
        }
        if (Files.isDirectory(aar.res())) copyRes(aar.res(), aar.fixedRes(), false, new HashSet<>());
        write(stampFile, stamp);
    }

    /**
     * Extracts classes.jar and libs/*.jar of the AARs into dest, first one wins (POM order).
     * META-INF/services files are merged; signatures, the manifest and module-info.class are skipped;
     * a clashing META-INF/*.kotlin_module is renamed, since kotlinc reads them all and needs each one
     * to find top-level functions. Skipped when the AARs and the first extracted file are unchanged.
     */
    static void extractClasses(List<Aar> libs, Path dest) throws IOException {
        StringBuilder key = new StringBuilder();
        for (Aar a : libs) key.append(a.file).append(' ').append(Files.size(a.file)).append(' ')
                .append(Files.getLastModifiedTime(a.file).toMillis()).append('\n');
        Path stampFile = build.resolve("aar/" + dest.getFileName() + ".stamp");
        String old = readIfExists(stampFile);
        if (old != null && old.startsWith(key.toString()) && Files.exists(dest.resolve(old.substring(key.length()).trim()))) return;
        Set<String> written = new HashSet<>();
        String first = "";
        for (Aar aar : libs) {
            List<Path> jars = new ArrayList<>();
            if (Files.isRegularFile(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
            if (Files.isDirectory(aar.dir.resolve("libs")))
                try (Stream<Path> s = Files.list(aar.dir.resolve("libs"))) {
                    s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path jar : jars)
                try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        String name = e.getName();
                        if (e.isDirectory() || name.endsWith("module-info.class") || name.equals("META-INF/MANIFEST.MF")
                                || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                        if (name.matches("META-INF/[^/]+\\.kotlin_module") && written.contains(name))
                            name = name.replace(".kotlin_module", "-" + aar.id + ".kotlin_module");
                        Path out = dest.resolve(name).normalize();
                        if (!out.startsWith(dest)) continue;
                        Files.createDirectories(out.getParent());
                        if (name.startsWith("META-INF/services/") && written.contains(name)) {
                            Set<String> lines = new LinkedHashSet<>(Files.readAllLines(out));
                            for (String l : new String(zin.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
                                if (!l.isBlank()) lines.add(l.trim());
                            write(out, String.join("\n", lines) + "\n");
                        } else if (written.add(name)) {
                            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                            if (first.isEmpty()) first = name;
                        }
                    }
                }
        }
        write(stampFile, key + first);
    }

    /** Copies a res/ tree, rewriting navigation dirs to xml dirs and fixing XML files for aapt1. */
    static void copyRes(Path src, Path dst, boolean app, Set<String> navNames) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = src.relativize(f);
            String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "", name = f.getFileName().toString();
            if (dir.equals("navigation") || dir.startsWith("navigation-")) {   // aapt1 has no navigation type
                rel = Path.of("xml" + dir.substring("navigation".length())).resolve(rel.subpath(1, rel.getNameCount()));
                navNames.add(name.substring(0, name.indexOf('.') < 0 ? name.length() : name.indexOf('.')));
            }
            Path out = dst.resolve(rel);
            Files.createDirectories(out.getParent());
            if (!name.endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            try {
                write(out, fixXml(read(f), dir, name, app));
            } catch (Exception e) {
                fail("cannot process " + f + ": " + e, e);
            }
        }
    }

    static String fixXml(String text, String dir, String file, boolean app) throws Exception {
        if (dir.equals("values") || dir.startsWith("values-")) {
            // aapt1: "Found tag id where item is expected"
            text = ID_TAG.matcher(text).replaceAll(m -> Matcher.quoteReplacement(m.group(2).equals("/>")
                    ? "<item type=\"id\"" + m.group(1) + "/>" : "<item type=\"id\"" + m.group(1) + ">" + m.group(3) + "</item>"));
            // aapt1: 'Attribute "android:alpha" has already been defined' for <attr name="android:x" format=".."/>
            text = ANDROID_ATTR_TAG.matcher(text)
                    .replaceAll(m -> Matcher.quoteReplacement(FORMAT_ATTR.matcher(m.group()).replaceAll("")));
        } else {
            if (app && dir.startsWith("layout") && LAYOUT_ROOT.matcher(text).find())
                text = stripDataBinding(text, dir + "/" + file.substring(0, file.length() - 4) + "_0");
            text = ID_REF.matcher(text).replaceAll("$1@+id/");   // aapt1 cannot forward-reference ids
        }
        return text.replace("@navigation/", "@xml/");
    }

    /**
     * Turns a data-binding layout into a plain one, as the data-binding compiler does: drops the
     * <layout> wrapper and <data>, tags the root with rootTag and every other element that had
     * @{..} / @={..} attributes with binding_N in document order, and removes those attributes.
     */
    static String stripDataBinding(String xml, String rootTag) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(null);   // the exception is reported, no need for the default stderr print
        Document doc = builder.parse(new InputSource(new StringReader(xml)));
        Element layout = doc.getDocumentElement(), root = null;
        for (Node n = layout.getFirstChild(); n != null && root == null; n = n.getNextSibling())
            if (n instanceof Element e && !e.getTagName().equals("data")) root = e;
        if (root == null) throw new IOException("<layout> without a root view");
        NamedNodeMap attrs = layout.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (XMLNS_NS.equals(a.getNamespaceURI()) && !root.hasAttributeNS(XMLNS_NS, a.getLocalName()))
                root.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
        }
        if (!root.hasAttributeNS(XMLNS_NS, "android")) root.setAttributeNS(XMLNS_NS, "xmlns:android", ANDROID_NS);
        doc.replaceChild(root, layout);
        tagBindings(root, rootTag, new int[1]);
        doc.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter out = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    static void tagBindings(Element e, String rootTag, int[] counter) {
        NamedNodeMap attrs = e.getAttributes();
        boolean bound = false;
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue().trim();
            if ((v.startsWith("@{") || v.startsWith("@={")) && v.endsWith("}")) { e.removeAttributeNode(a); bound = true; }
        }
        if (rootTag != null) e.setAttributeNS(ANDROID_NS, "android:tag", rootTag);
        else if (bound) e.setAttributeNS(ANDROID_NS, "android:tag", "binding_" + ++counter[0]);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element child) tagBindings(child, null, counter);
    }

    static String prop(Path p) { return p.toAbsolutePath().toString().replace("\\", "\\\\"); }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    static String readIfExists(Path p) throws IOException { return Files.isRegularFile(p) ? read(p) : null; }

    static void write(Path p, String text) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, text, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void fail(String message, Exception cause) {
        System.err.println("AndroidResources: " + message);
        if (cause != null && System.getProperty("debug") != null) cause.printStackTrace();
        System.exit(1);
    }
}
