// Runs inside gmavenplus-plugin (generate-sources). Bindings: project, log.
// 1) unpacks every AAR dependency, 2) puts its classes.jar (+ libs/*.jar) on the class path
//    (target/classes for compile/runtime scope, target/test-classes for test scope),
// 3) runs ONE aapt package over app res + all AAR res, producing R.java for the app package
//    and for every AAR package (--extra-packages), and target/resources.ap_ for Robolectric.
import java.util.zip.ZipFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import groovy.io.FileType

def buildDir   = new File(project.build.directory)
def aarDir     = new File(buildDir, 'aar')
def resOutDir  = new File(buildDir, 'aar-res')
def classesDir = new File(project.build.outputDirectory)
def testClsDir = new File(project.build.testOutputDirectory)
def rDir       = new File(buildDir, 'generated-sources/r')
def apk        = new File(buildDir, 'resources.ap_')
def props      = project.properties
def frameworkRes = props['framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def basedir    = project.basedir

def unzip = { File zip, File dest, Closure<Boolean> accept ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (!accept(e.name)) return
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}


// aapt 1 (Debian's, against framework-res API 29) can't read some aapt2-era AAR resources:
// rewrite a copy of each AAR's res/ so it can.
int maxApi = (props['aapt.max.api'] ?: '29') as int
def unknownAndroidAttrs = (props['aapt.drop.android.attrs'] ?: 'lStar').split(/[,\s]+/).findAll { it }
def sanitize = { File src, File dst ->
    dst.deleteDir(); dst.mkdirs()
    def files = []
    src.eachFileRecurse(FileType.FILES) { files << it }
    // aapt2 <macro> definitions: inline them where referenced, drop the definitions
    def macros = [:]
    files.findAll { it.parentFile.name.startsWith('values') && it.name.endsWith('.xml') }.each { f ->
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    files.each { f ->
        def rel = src.toPath().relativize(f.toPath()).toString()
        def dirName = rel.split('/')[0]
        def vq = (dirName =~ /-v(\d+)(?:-|$)/)
        if (vq.find() && (vq.group(1) as int) > maxApi) return      // resources for API 30+ only
        def out = new File(dst, rel); out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING); return }
        def t = f.getText('UTF-8')
        t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
        if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        // aapt2 resolves forward @id/ references within a file, aapt1 needs @+id/
        if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        // aapt2 accepts a fraction in <dimen>, aapt1 wants an explicit format
        t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        unknownAndroidAttrs.each { a ->
            t = t.replaceAll(/\s+android:${a}="[^"]*"/, '')
            t = t.replaceAll(/<attr\s+name="android:${a}"\s*\/>/, '')
            t = t.replaceAll(/(?s)<item\s+name="android:${a}"\s*>.*?<\/item>/, '')
        }
        if (f.parentFile.name.startsWith('values') && t.contains('<declare-styleable')) {
            // aapt2 tolerates an attr listed twice in one styleable, aapt1 does not
            def sb = new StringBuilder(); def seen = null
            t.eachLine { line ->
                if (line =~ /<declare-styleable\b/) seen = [] as Set
                def am = (line =~ /^\s*<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"(?:\s+format="[^"]*")?\s*\/>\s*$/)
                if (seen != null && am.find()) {
                    if (!seen.add(am.group(1))) return
                    if (am.group(1).startsWith('android:')) line = line.replaceAll(/\s+format="[^"]*"/, '')
                }
                if (line =~ /<\/declare-styleable>/) seen = null
                sb.append(line).append('\n')
            }
            t = sb.toString()
        }
        out.setText(t, 'UTF-8')
    }
}

classesDir.mkdirs(); testClsDir.mkdirs(); aarDir.mkdirs()
def mainRes = []   // resource dirs of compile/runtime AARs, in declaration order
def packages = [] as LinkedHashSet
def libRtxt = [:]   // package -> AAR's R.txt (names only)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir) { true }
        def dest = a.scope == 'test' ? testClsDir : classesDir
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { j -> unzip(j, dest) { n -> n != 'META-INF/MANIFEST.MF' } }
        stamp.text = a.file.path
    }
    if (a.scope == 'test') return
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        def clean = new File(resOutDir, dir.name)
        def cstamp = new File(resOutDir, dir.name + '.stamp')
        if (!cstamp.exists() || cstamp.text != a.file.path) { sanitize(res, clean); cstamp.text = a.file.path }
        mainRes << clean
    }
    def m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) {
        def pkg = (m.text =~ /(?s)<manifest[^>]*?\spackage\s*=\s*"([^"]+)"/)
        if (pkg.find()) { packages << pkg.group(1); def rt = new File(dir, 'R.txt'); if (rt.exists()) libRtxt[pkg.group(1)] = rt }
    }
}

rDir.deleteDir(); rDir.mkdirs()
def symDir = new File(buildDir, 'aapt-symbols'); symDir.mkdirs()
def rawJ = new File(buildDir, 'aapt-rjava'); rawJ.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(basedir, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes,
           '-S', new File(basedir, 'src/main/res').path]
mainRes.each { cmd += ['-S', it.path] }
def assets = new File(basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', rawJ.path, '--output-text-symbols', symDir.path, '-F', apk.path]
log.info("aapt: ${mainRes.size()} AAR res dirs")
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
def out = p.inputStream.text
if (p.waitFor() != 0) { log.error(out); throw new IllegalStateException('aapt failed') }
if (out.trim()) log.debug(out)

// ---- R classes from aapt's R.txt: full R for the app, and for each AAR package only its own symbols
def syms = new LinkedHashMap<String, List>()        // "type name" -> [kind, value]
new File(symDir, 'R.txt').eachLine { l ->
    def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
    if (m.matches()) syms["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4).trim()]
}
// styleable entries for android attrs that the sanitizer dropped (e.g. android:lStar, API 31):
// re-add the framework id (read from android-all) so library code finds Foo_android_lStar.
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
def attrCls = null
def androidAttrId = { String n ->
    if (attrCls == null) attrCls = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
    attrCls.getField(n).getInt(null)
}
def wanted = [] as LinkedHashSet
libRtxt.values().each { f -> f.eachLine { l -> def m = (l =~ /^int styleable (\w+)_android_(\w+) \d+$/); if (m.matches()) wanted << [m.group(1), m.group(2)] } }
wanted.each { st, attr ->
    def arr = syms["styleable ${st}".toString()]
    if (arr == null || syms.containsKey("styleable ${st}_android_${attr}".toString())) return
    if (!unknownAndroidAttrs.contains(attr)) return
    int id = androidAttrId(attr)
    def ids = arr[1].replaceAll(/[{}\s]/, '').split(',').findAll { it }.collect { Long.decode(it).intValue() }
    int pos = ids.findIndexOf { Integer.compareUnsigned(it, id) > 0 }; if (pos < 0) pos = ids.size()
    ids.add(pos, id)
    syms["styleable ${st}".toString()] = ['int[]', '{ ' + ids.collect { String.format('0x%08x', it) }.join(', ') + ' }']
    def idxKeys = syms.keySet().findAll { it.startsWith("styleable ${st}_") && syms[it][0] == 'int' }
    // only entries that belong to this styleable: their index must be < old array size
    idxKeys.each { k -> int v = syms[k][1] as int; if (v >= pos) syms[k] = ['int', (v + 1).toString()] }
    syms["styleable ${st}_android_${attr}".toString()] = ['int', pos.toString()]
}
def writeR = { String pkg, Collection<String> keys ->
    def byType = new TreeMap<String, List<String>>()
    keys.each { k -> byType.computeIfAbsent(k.split(' ')[0]) { [] } << k }
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* generated from aapt R.txt by build/aar.groovy */\npackage ${pkg};\n\npublic final class R {\n"
        byType.each { type, ks ->
            w << "  public static final class ${type} {\n"
            ks.each { k -> def (kind, v) = syms[k]; w << "    public static final ${kind} ${k.split(' ')[1]} = ${v};\n" }
            w << "  }\n"
        }
        w << "}\n"
    }
}
def appPkg = props['app.package']
writeR(appPkg, syms.keySet())
libRtxt.each { pkg, f ->
    if (pkg == appPkg) return
    def keys = [] as LinkedHashSet
    f.eachLine { l -> def m = (l =~ /^int(?:\[\])? (\w+) (\w+) /); if (m.find()) { def k = "${m.group(1)} ${m.group(2)}".toString(); if (syms.containsKey(k)) keys << k } }
    writeR(pkg, keys)
}
// R classes wanted by the code for packages without an AAR here (e.g. stubbed SDKs): full R
(props['extra.r.packages'] ?: '').split(/[,:\s]+/).findAll { it && !libRtxt.containsKey(it) && it != appPkg }.each { writeR(it, syms.keySet()) }
project.addCompileSourceRoot(rDir.path)
// stand-ins for outside code that no registry serves (see README)
project.addCompileSourceRoot(new File(basedir, 'stubs').path)
