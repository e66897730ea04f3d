// Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that Maven resolved,
// puts their classes on the class path, rewrites their resources into aapt v1 syntax, runs Debian's
// aapt to make the app's R, R.txt and resources apk, writes one R class per library package, and
// writes Robolectric's test_config.properties.
// Arguments: project basedir, build directory, generated R source directory.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Passed to aapt with -I so that android: references in the app's and the libraries' resources
     * resolve against the framework's resource table.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The arguments are positional: the project directory, the build output directory, then
        // the directory that receives the generated R sources.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]), genR = Paths.get(args[2]);
        List<Path> aars = readList(target.resolve("aars.txt"));
        // removeAll drops test AARs that are also main ones, so a library on both lists is
        // unpacked only once, into the main classes.
        List<Path> testAars = new ArrayList<>(readList(target.resolve("test-aars.txt")));
        testAars.removeAll(aars);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Path work = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        // Keyed by manifest package, in AAR order; the list lets several AARs that declare one
        // package merge into one R class.
        Map<String, List<Path>> packageSymbols = new LinkedHashMap<>();
        for (Path aar : aars) {
            // Each AAR gets a folder named after its file with .aar cut out, e.g. core-1.2.aar
            // unpacks to aar/core-1.2.
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            Path res = dir.resolve("res"), fixed = dir.resolve("res-fixed"), done = dir.resolve(".done");
            // The .done marker is written last, so an unpack that stopped midway has no marker and
            // is wiped and redone on the next run, while a finished one is skipped.
            if (!Files.exists(done)) {
                deleteTree(dir);
                unzip(aar, dir);
                extractJars(dir, classes);
                if (Files.isDirectory(res)) rewriteRes(res, fixed);
                Files.writeString(done, "");
            }
            // This runs for cached AARs too, because resDirs and packageSymbols start empty on
            // every run; aapt is given the rewritten res-fixed, not the unpacked res.
            if (Files.isDirectory(res)) resDirs.add(fixed.toString());
            Path rtxt = dir.resolve("R.txt");
            // An empty or absent R.txt means the library declares no symbols, so it gets no R
            // class.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                packageSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
        // Test-only AARs contribute classes alone: their resources reach no aapt call and they get
        // no R class.
        for (Path aar : testAars) {
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            if (Files.exists(dir.resolve(".done"))) continue;
            deleteTree(dir);
            unzip(aar, dir);
            extractJars(dir, testClasses);
            Files.writeString(dir.resolve(".done"), "");
        }

        Path symbols = target.resolve("r");
        // genR is emptied on each run so that R classes of libraries no longer listed do not
        // linger.
        deleteTree(genR);
        Files.createDirectories(genR);
        Files.createDirectories(symbols);
        // -f overwrites old outputs, -m writes R.java under package folders, and
        // --auto-add-overlay lets the later -S folders add resources the app's folder lacks; the
        // app's own res comes first so its definitions take precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--output-text-symbols", symbols.toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", genR.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build console; a nonzero exit stops the step before
        // any library R class or the test config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        // A line holds type, class, name and value; splitting into at most four parts keeps an
        // array value whole, e.g. int[] styleable Chip { 0x7f010001, 0x7f010002 } gives key
        // styleable Chip and value { 0x7f010001, 0x7f010002 }.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, List<Path>> e : packageSymbols.entrySet()) {
            // The app's own package is skipped because aapt already wrote its R through -J.
            if (e.getKey().equals("ir.zalleria.keyboard")) continue;
            // Library fields take their numbers from the app's R.txt, so a library's R.id.title
            // carries the id aapt gave title in the merged table.
            writeLibraryR(e.getKey(), e.getValue(), values, genR);
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Written under test-classes so it is on the test class path; the keys name the app
        // manifest, the resources apk aapt just built, and the package of the app's R class.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=ir.zalleria.keyboard\n");
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // Entries are split on the platform path separator (':' on Linux) and trimmed; an absent
        // file or blank entries yield no paths.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize resolves .. segments; an entry whose resolved path lands outside dir
                // is skipped instead of written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created for each file because a zip need not carry
                    // directory entries.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractJars(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                s.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // META-INF entries are dropped except .kotlin_module files, which the Kotlin
                    // compiler reads to find top-level declarations in the extracted classes.
                    if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                    Path out = into.resolve(n).normalize();
                    if (!out.startsWith(into)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Matches a trailing version qualifier: values-v31 gives 31 and is skipped by rewriteRes,
     * while drawable-v21 and plain values pass.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * Captures the macro's name and the text up to the next '<' as its value.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void rewriteRes(Path res, Path fixed) throws IOException {
        // res-fixed is rebuilt from nothing, which lets the plain Files.copy below create files
        // without a replace option.
        deleteTree(fixed);
        Map<String, String> macros = new HashMap<>();
        // A first pass lists the files and gathers macros from all values folders, so a reference
        // in one file can use a macro defined in another; a later definition of a name replaces an
        // earlier one.
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> folders = Files.newDirectoryStream(res)) {
            for (Path folder : folders) {
                Matcher m = VERSION.matcher(folder.getFileName().toString());
                // find runs before parseInt, so folders without a -vNN suffix are never parsed; a
                // folder above 29 is left out entirely, files and macros alike.
                if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                try (DirectoryStream<Path> s = Files.newDirectoryStream(folder)) {
                    for (Path f : s) {
                        files.add(f);
                        if (folder.getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                            Matcher mm = MACRO.matcher(Files.readString(f));
                            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                        }
                    }
                }
            }
        }
        for (Path f : files) {
            Path out = fixed.resolve(res.relativize(f));
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out);
                continue;
            }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            // Macro references are inlined in every XML file, layouts and drawables as well as
            // values.
            text = inlineMacros(text, macros);
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Value files lose their macro definitions, since aapt v1 has no macro element.
                text = MACRO.matcher(text).replaceAll("");
                // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Redeclared android: attributes drop their format whether it follows or precedes
                // the name, e.g. <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // A percentage dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen>
                // becomes <item type="dimen" name="w" format="fraction">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // Outside values, "@id/ becomes "@+id/, so android:layout_below="@id/title"
                // creates title even when no file declares it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(out, text, StandardCharsets.UTF_8);
        }
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        // Up to ten passes let macros that name other macros resolve: with a as @macro/b and b as
        // @string/x, @macro/a becomes @string/x after two passes; an unknown name is put back
        // unchanged, so the loop then runs to the cap.
        for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement makes $ and \ in a macro's value literal instead of group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the manifest text and fails the build when there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> values, Path genR) throws IOException {
        // TreeMaps sort the nested classes and their fields by name and keep one declaration per
        // name, the last R.txt read winning.
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String v = values.get(f[1] + " " + f[2]);
                // A symbol missing from the app's table gets 0, or an empty array { } for int[]
                // types.
                if (v == null) v = f[0].equals("int[]") ? "{ }" : "0";
                // Stored without modifiers, e.g. int title = 0x7f0b0001, later printed as public
                // static int title = 0x7f0b0001;
                byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0] + " " + f[2] + " = " + v);
            }
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String decl : t.getValue().values()) sb.append("    public static ").append(decl).append(";\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The file lands under the package path, e.g. genR/androidx/core/R.java for androidx.core.
        Path out = genR.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse path order puts each child before its parent, so folders are already empty
            // when their turn comes.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
