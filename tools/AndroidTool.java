/*
 * Runs two Android build steps picked by the first argument. `unpack` merges each AAR's jars into
 * one class directory and copies its res/, R.txt and manifest into a folder per AAR. It records
 * the AAR names in aars.txt so that a repeat run with the same list does nothing. `resources`
 * finds those library folders only through the aars.txt files, rewrites their resources for aapt,
 * builds a framework zip and merges the manifests. It then runs aapt package and, from aapt's
 * R.txt, writes library R classes and Robolectric's test_config.properties. Each step compares
 * stamp files or timestamps first and returns early when nothing it checks has changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android steps of the Maven build that no Maven plugin does here (no Gradle, no SDK).
 * Run with the JDK source launcher:
 *   unpack    <classesDir> <aarDir> <aarListFile>   unzip each AAR's classes into classesDir, keep res/, R.txt, manifest
 *   resources <key=value>...                        merge manifests, aapt package, R classes for app and libraries,
 *                                                   Robolectric's test_config.properties
 */
public class AndroidTool {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        // An empty argument array fails here with an index exception, and an unknown command
        // throws IllegalArgumentException.
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "resources" -> {
                Map<String, String> opts = new HashMap<>();
                for (int i = 1; i < args.length; i++) {
                    // Each option is split at its first '=', so "res=a=b" gives key res and value
                    // a=b; an option without '=' makes substring(0, -1) throw, and a repeated key
                    // keeps its last value.
                    int eq = args[i].indexOf('=');
                    opts.put(args[i].substring(0, eq), args[i].substring(eq + 1));
                }
                new Resources(opts).run();
            }
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- unpack

    /** aarListFile: the AAR paths (path-separator separated), as dependency:build-classpath writes them. */
    static void unpack(Path classes, Path aarDir, Path aarListFile) throws IOException {
        // The list is trimmed, so a file holding only whitespace means no AARs rather than one
        // empty path.
        String list = Files.readString(aarListFile).trim();
        Path stamp = aarDir.resolve("aars.txt");
        List<Path> aars = list.isEmpty() ? List.of()
                : Arrays.stream(list.split(File.pathSeparator)).map(Path::of).toList();
        StringBuilder index = new StringBuilder();
        // The index has one AAR file name per line with ".aar" removed, e.g. /repo/foo-1.0.aar
        // gives "foo-1.0"; the same names become the folder names under aarDir that
        // Resources.libraries() reads back.
        for (Path aar : aars) index.append(aar.getFileName().toString().replaceAll("\\.aar$", "")).append('\n');
        // The skip compares names and order only, so an AAR whose contents change under the same
        // file name is not unpacked again.
        if (Files.isDirectory(classes) && Files.exists(stamp) && Files.readString(stamp).equals(index.toString())) return;
        // Clearing aarDir removes the folders of AARs no longer listed and the old stamp;
        // classesDir itself is not cleared here unless it lies inside aarDir.
        deleteTree(aarDir);
        Files.createDirectories(classes);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars from every AAR go into the same class directory with REPLACE_EXISTING,
                    // so a class file present in two AARs ends up as the copy from the later AAR
                    // in the list; entries other than these jars, res/, R.txt and the manifest are
                    // ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzipJar(in, classes);
                        }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path target = out.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.writeString(stamp, index.toString());
        System.out.println("[android] unpacked " + aars.size() + " AARs");
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        // The nested jar is read straight from the AAR's entry stream; the caller's
        // try-with-resources closes that stream.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every jar carries its own META-INF/MANIFEST.MF, so these entries, along with
            // module-info classes, are left out of the merged directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path target = classes.resolve(n).normalize();
            // An entry whose normalized path leaves classesDir, such as "../x.class", is skipped.
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            // Files.copy reads only up to the end of the current entry, because ZipInputStream
            // reports end of stream there.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing directory is a no-op.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path after its parent's descendants (dir/a/b sorts above
            // dir/a), so each directory is empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // ---------------------------------------------------------------- resources

    static class Resources {
        final Path manifest, res, out, gen, framework;
        final List<Path> aarDirs = new ArrayList<>();
        final String pkg, aapt, minSdk, targetSdk;

        /**
         * Every key read without a default is required; a missing path key or "aars" throws here,
         * while a missing minSdk or targetSdk fails later when it is used.
         */
        Resources(Map<String, String> o) {
            manifest = Path.of(o.get("manifest"));
            res = Path.of(o.get("res"));
            out = Path.of(o.get("out"));
            gen = Path.of(o.get("gen"));
            framework = Path.of(o.get("framework"));
            // "aars" is a comma-separated list of aarDir folders written by unpack runs.
            for (String d : o.get("aars").split(",")) aarDirs.add(Path.of(d));
            pkg = o.get("package");
            aapt = o.getOrDefault("aapt", "aapt");
            minSdk = o.get("minSdk");
            targetSdk = o.get("targetSdk");
        }

        /** The unpacked AARs (res/, R.txt, manifest), in class path order. */
        List<Path> libraries() throws IOException {
            // Libraries come in aarDirs order and then in each aars.txt's line order; an aarDir
            // without aars.txt contributes nothing.
            List<Path> libs = new ArrayList<>();
            for (Path d : aarDirs) {
                Path index = d.resolve("aars.txt");
                if (!Files.exists(index)) continue;
                for (String name : Files.readAllLines(index)) if (!name.isBlank()) libs.add(d.resolve(name));
            }
            return libs;
        }

        void run() throws Exception {
            List<Path> libs = libraries();
            Path stamp = out.resolve("resources.stamp");
            // The app manifest must exist, since getLastModifiedTime throws otherwise.
            long newest = Math.max(newest(res), Files.getLastModifiedTime(manifest).toMillis());
            // aars.txt changes time only when unpack actually re-extracts, so its time stands in
            // for all library contents.
            for (Path d : aarDirs) newest = Math.max(newest, mtime(d.resolve("aars.txt")));
            // The run is skipped only when the stamp is at least as new as every input checked and
            // R.stamp is present, so deleting gen forces a rerun; only these times are compared.
            if (Files.exists(stamp) && mtime(stamp) >= newest && Files.exists(gen.resolve("R.stamp"))) return;
            Files.createDirectories(out);
            Path libRes = out.resolve("lib-res");
            Path libStamp = libRes.resolve("libs.txt");
            // The key is the list's toString, e.g. "[a/x, a/y]", so lib-res is rebuilt only when
            // the set or order of library folders changes.
            String libIndex = libs.toString();
            if (!Files.exists(libStamp) || !Files.readString(libStamp).equals(libIndex)) {
                deleteTree(libRes);
                rewriteLibraryResources(libs, libRes);
                Files.writeString(libStamp, libIndex);
            }
            Path frameworkApk = out.resolve("framework-res.apk");
            // The framework zip is built once and reused until it is deleted.
            if (!Files.exists(frameworkApk)) frameworkApk(frameworkApk);
            Path merged = out.resolve("AndroidManifest.xml");
            mergeManifests(libs, merged);
            // gen is emptied so R files of libraries that were removed do not linger.
            deleteTree(gen);
            Files.createDirectories(gen);
            Path apk = out.resolve("resources.ap_");
            // -m with -J writes the app's R.java under gen in its package folders, and
            // --output-text-symbols puts R.txt in out, which libraryRClasses reads at the end of
            // run.
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                    "--no-version-vectors", "-M", merged.toString(), "-I", frameworkApk.toString(),
                    "-F", apk.toString(), "-m", "-J", gen.toString(), "--output-text-symbols", out.toString(),
                    "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk));
            // The app's res goes first, then each library's rewritten res in class path order; a
            // library folder that yielded no files is left out.
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
            for (Path lib : libs) {
                Path r = libRes.resolve(lib.getFileName().toString());
                if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
            }
            // Output is merged and read to the end before waitFor, so aapt cannot stall on a full
            // pipe; the log is printed only on failure.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                System.out.print(log);
                throw new IllegalStateException("aapt failed");
            }
            libraryRClasses(libs, out.resolve("R.txt"));
            // The path matches the classpath resource com/android/tools/test_config.properties,
            // and absolute paths keep the file valid from any working directory.
            Path testConfig = out.resolve("test-config/com/android/tools/test_config.properties");
            Files.createDirectories(testConfig.getParent());
            Files.writeString(testConfig, "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
                    + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                    + "android_custom_package=" + pkg + "\n");
            // Both stamps are written only after every step succeeded, so any exception above
            // leaves them absent and the next run repeats the work.
            Files.writeString(gen.resolve("R.stamp"), "");
            Files.writeString(stamp, "");
            System.out.println("[android] aapt: " + apk + " (" + libs.size() + " libraries)");
        }

        static long mtime(Path p) throws IOException {
            // A missing file counts as time 0, so an absent aars.txt never makes the inputs look
            // newer.
            return Files.exists(p) ? Files.getLastModifiedTime(p).toMillis() : 0;
        }

        static long newest(Path dir) throws IOException {
            if (!Files.exists(dir)) return 0;
            try (Stream<Path> s = Files.walk(dir)) {
                // folders too: a deleted file changes its folder's time
                return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
            }
        }

        /** The framework's resources.arsc + AndroidManifest.xml (unpacked from android-all) as a stored zip for aapt -I. */
        void frameworkApk(Path target) throws IOException {
            // STORED entries need their size and CRC set before putNextEntry, otherwise
            // ZipOutputStream throws a ZipException; both files must exist in the framework
            // folder.
            try (ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(target))) {
                for (String name : List.of("AndroidManifest.xml", "resources.arsc")) {
                    byte[] data = Files.readAllBytes(framework.resolve(name));
                    ZipEntry e = new ZipEntry(name);
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    e.setCrc(crc.getValue());
                    zout.putNextEntry(e);
                    zout.write(data);
                    zout.closeEntry();
                }
            }
        }

        // ---- library resources: the mechanical rewrites aapt v1 needs

        static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
        /**
         * Only single-line macros whose body holds no '<' are matched.
         */
        static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

        /**
         * A first pass collects macros from every library's values/values.xml into one map, where
         * a later library wins a duplicate name, so a library can use a macro defined in another.
         */
        void rewriteLibraryResources(List<Path> libs, Path libRes) throws IOException {
            int maxApi = Integer.parseInt(targetSdk);
            Map<String, String> macros = new HashMap<>();
            for (Path lib : libs) {
                Path values = lib.resolve("res/values/values.xml");
                if (!Files.exists(values)) continue;
                Matcher m = MACRO.matcher(Files.readString(values));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            for (Path lib : libs) {
                Path src = lib.resolve("res");
                if (!Files.isDirectory(src)) continue;
                Path dst = libRes.resolve(lib.getFileName().toString());
                try (Stream<Path> s = Files.walk(src)) {
                    for (Path f : s.filter(Files::isRegularFile).toList()) {
                        String folder = f.getParent().getFileName().toString();
                        Matcher v = VERSION_QUALIFIER.matcher(folder);
                        // Folders qualified above targetSdk are dropped, e.g. with targetSdk 28,
                        // values-v31 is skipped and drawable-v21 is kept.
                        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;
                        Path target = dst.resolve(src.relativize(f).toString());
                        Files.createDirectories(target.getParent());
                        if (f.toString().endsWith(".xml")) {
                            Files.writeString(target, rewrite(Files.readString(f), folder.startsWith("values"), macros));
                        } else {
                            // Files.copy here does not replace, which works because run deletes
                            // lib-res before calling this method.
                            Files.copy(f, target);
                        }
                    }
                }
            }
        }

        static String rewrite(String xml, boolean values, Map<String, String> macros) {
            // Macro definitions are removed from every file, and references are then replaced
            // inline.
            xml = MACRO.matcher(xml).replaceAll("");
            // Up to five rounds resolve macros that point at other macros, e.g. a=@macro/b and
            // b=@string/x give @string/x after two rounds; an unknown name is left as written, so
            // the loop then stops at five.
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                // quoteReplacement keeps '$' and '\' in macro values literal.
                xml = MACRO_REF.matcher(xml).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            if (values) {
                // Both the self-closing and the empty-body form of <id name="x"> become <item
                // type="id" name="x"/>.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Only dimens whose value ends in '%' are changed, e.g. <dimen
                // name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // The format is dropped from attr declarations of android: attributes, in both
                // attribute orders.
                xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
            } else {
                // Outside values folders, "@id/x" becomes "@+id/x", so aapt creates the id even if
                // nothing else declares it.
                xml = xml.replaceAll("\"@id/", "\"@+id/");
            }
            return xml;
        }

        // ---- manifest merge: the libraries' permissions and <application> children into the app's

        void mergeManifests(List<Path> libs, Path target) throws Exception {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed for the getAttributeNS lookups with ANDROID_NS and
            // TOOLS_NS.
            f.setNamespaceAware(true);
            Document app = f.newDocumentBuilder().parse(manifest.toFile());
            Element root = app.getDocumentElement();
            Element application = first(root, "application");
            Set<String> seen = new HashSet<>();
            // seen holds the keys of all top-level children of the app manifest, so a library
            // permission with the same tag and name is not added again.
            for (Element e : children(root)) seen.add(key(e));
            Map<String, Element> appChildren = new LinkedHashMap<>();
            for (Element e : children(application)) appChildren.put(key(e), e);
            for (Path lib : libs) {
                Path m = lib.resolve("AndroidManifest.xml");
                if (!Files.exists(m)) continue;
                Document doc = f.newDocumentBuilder().parse(m.toFile());
                for (Element e : children(doc.getDocumentElement())) {
                    String tag = e.getTagName();
                    // seen.add also drops duplicates across libraries; permissions go before
                    // <application>, and other top-level tags of a library are ignored.
                    if ((tag.equals("uses-permission") || tag.equals("permission")) && seen.add(key(e))) {
                        root.insertBefore(app.importNode(e, true), application);
                    } else if (tag.equals("application")) {
                        for (Element c : children(e)) {
                            // Children that a library marks tools:node="remove" are never copied.
                            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
                            // For an element already present under the same key, its attributes
                            // stay as they are and only children with new keys are appended; e.g.
                            // two libraries declaring the same provider with different meta-data
                            // names both add their meta-data.
                            Element have = appChildren.get(key(c));
                            if (have == null) {
                                Element copy = (Element) app.importNode(c, true);
                                application.appendChild(copy);
                                // The copy is registered so that later libraries merge into it
                                // instead of adding a second element.
                                appChildren.put(key(c), copy);
                            } else {
                                Set<String> inner = new HashSet<>();
                                for (Element x : children(have)) inner.add(key(x));
                                for (Element x : children(c)) {
                                    if (inner.add(key(x))) have.appendChild(app.importNode(x, true));
                                }
                            }
                        }
                    }
                }
            }
            // Stripping runs after merging, so it also removes the tools attributes of copied
            // library elements and any attribute whose value is the tools namespace URI, such as
            // its xmlns declaration.
            stripTools(root);
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(app), new StreamResult(w));
            // ${applicationId} is replaced as plain text, anywhere in the serialized manifest.
            Files.writeString(target, w.toString().replace("${applicationId}", pkg));
        }

        static String key(Element e) {
            // getAttributeNS returns "" for a missing attribute, so elements without android:name
            // share one key per tag, e.g. every intent-filter is "intent-filter:".
            return e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name");
        }

        static Element first(Element parent, String tag) {
            for (Element e : children(parent)) if (e.getTagName().equals(tag)) return e;
            // Throws when the tag is absent, which makes an app manifest without <application>
            // fail the merge.
            throw new IllegalStateException("no <" + tag + ">");
        }

        static List<Element> children(Element parent) {
            List<Element> list = new ArrayList<>();
            // Only direct element children in document order are returned; text and comments are
            // skipped.
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element e) list.add(e);
            }
            return list;
        }

        static void stripTools(Element e) {
            NamedNodeMap attrs = e.getAttributes();
            // Attributes are visited from the end, because removing one from the live NamedNodeMap
            // shifts the indices of those after it.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
            }
            for (Element c : children(e)) stripTools(c);
        }

        // ---- R classes

        /**
         * aapt writes the app's R with every symbol. Each library package gets an R whose nested classes extend the
         * app's (a static field resolves through the superclass), so the library code reads the app's ids; symbols of
         * the library's R.txt that the app's table lacks are declared 0.
         */
        void libraryRClasses(List<Path> libs, Path appRTxt) throws Exception {
            Path appR = gen.resolve(pkg.replace('.', '/') + "/R.java");
            // Nested classes lose final so that the library R classes generated below can extend
            // them.
            Files.writeString(appR, Files.readString(appR).replace("public static final class ", "public static class "));
            Set<String> appSymbols = new HashSet<>();
            for (String line : Files.readAllLines(appRTxt)) {
                // An R.txt line like "int id foo 0x7f0a0001" splits into type, class, name and
                // value; the limit of 4 keeps a styleable array "{ 0x.., 0x.. }" in one piece, and
                // appSymbols stores "id/foo".
                String[] p = line.split(" ", 4);
                if (p.length >= 3) appSymbols.add(p[1] + "/" + p[2]);
            }
            Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
            for (Path lib : libs) {
                Path rtxt = lib.resolve("R.txt"), m = lib.resolve("AndroidManifest.xml");
                // A library without R.txt or manifest, or with an empty R.txt, gets no R class.
                if (!Files.exists(rtxt) || !Files.exists(m) || Files.size(rtxt) == 0) continue;
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                // A library without a package attribute, or with the app's package, is skipped
                // because the app's R already covers that package.
                if (!pm.find() || pm.group(1).equals(pkg)) continue;
                // Libraries sharing a package are merged into one R; the TreeMaps give a stable
                // order of classes and fields.
                var types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    // The set is created even when nothing is missing, so every type the library
                    // uses still gets a nested class.
                    Set<String> missing = types.computeIfAbsent(p[1], k -> new TreeSet<>());
                    if (!appSymbols.contains(p[1] + "/" + p[2])) missing.add(p[0] + " " + p[2]);
                }
            }
            for (var entry : byPackage.entrySet()) {
                StringBuilder sb = new StringBuilder("package " + entry.getKey() + ";\n\npublic final class R {\n");
                for (var type : entry.getValue().entrySet()) {
                    // A nested class extends the app's only when the app's R.txt has any symbol of
                    // that type; otherwise it stands alone with just its zero-valued fields.
                    boolean inApp = appSymbols.stream().anyMatch(s -> s.startsWith(type.getKey() + "/"));
                    sb.append("    public static class ").append(type.getKey());
                    if (inApp) sb.append(" extends ").append(pkg).append(".R.").append(type.getKey());
                    sb.append(" {\n");
                    for (String field : type.getValue()) {
                        // Entries of type int[] get an empty array and all others 0, e.g. "int[]
                        // Foo" becomes "public static int[] Foo = {};".
                        String value = field.startsWith("int[]") ? " = {}" : " = 0";
                        sb.append("        public static ").append(field).append(value).append(";\n");
                    }
                    sb.append("    }\n");
                }
                sb.append("}\n");
                Path file = gen.resolve(entry.getKey().replace('.', '/') + "/R.java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, sb.toString());
            }
        }
    }
}
