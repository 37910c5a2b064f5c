// Stand-in for the NeoForge client: runs the mod's mixins on Minecraft events read from standard input.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ClientLauncher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader PARENT = ClientLauncher.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", ClientLauncher.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration("prinotor.mixins.json");
        IMixinTransformer transformer = ((ClientLauncher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ClassLoader minecraft = new ClassLoader(PARENT) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("net.minecraft.")) return super.loadClass(name, resolve);
                byte[] bytes = transformer.transformClassBytes(name, name, read(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        Object keyboard = minecraft.loadClass("net.minecraft.client.KeyboardHandler").getConstructor().newInstance();
        Object mouse = minecraft.loadClass("net.minecraft.client.MouseHandler").getConstructor().newInstance();
        Method keyPress = keyboard.getClass().getMethod("keyPress", long.class, int.class, int.class, int.class, int.class);
        Method onPress = mouse.getClass().getMethod("onPress", long.class, int.class, int.class, int.class);
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            if (in.next().equals("key")) keyPress.invoke(keyboard, 1L, in.nextInt(), in.nextInt(), in.nextInt(), 0);
            else onPress.invoke(mouse, 1L, in.nextInt(), in.nextInt(), 0);
        }
    }

    private static byte[] read(String name) {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getName() { return "PrinoTor client"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

    public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) { return getClassNode(name, runTransformers, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) {
        ClassNode node = new ClassNode();
        new ClassReader(read(name)).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue).toString(); }
}
