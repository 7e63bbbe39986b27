/*
 * Runs shell commands by starting a shell process, either a root shell or a default one, both
 * taken from decoded strings. Each command is written as a line to the shell's input, followed by
 * a closing command, and then the code waits for the process to exit. runCommand wraps a single
 * command, and runCommands handles a batch. isRootAvailable runs one decoded command in the root
 * shell and treats exit code 0 as root access. Results come back as an ExecResult.
 */
package app.color2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import strings.StringDecoder;

public class ShellExecutor {

    public static final String ROOT_SHELL;
    public static final String DEFAULT_SHELL;
    public static final String CLOSING_COMMAND;

    public static class ExecResult {

        public int exitCode;

        public ExecResult(int exitCode, String stdout, String stderr) {
            this.exitCode = exitCode;
        }

    }

    static {
        ROOT_SHELL = StringDecoder.decode("");
        DEFAULT_SHELL = StringDecoder.decode("");

        CLOSING_COMMAND = StringDecoder.decode("");
    }

    // 检测是否有root权限
    public static boolean isRootAvailable() {
        // Output is not collected here, so only the exit status decides the answer.
        String[] command = {StringDecoder.decode("")};
        ExecResult result = runCommands(command, true, false);
        if (result.exitCode == 0) {
            return true;
        }
        return false;
    }

    // 执行单条命令
    public static ExecResult runCommand(String command, boolean isRoot) {
        String[] commands = {command};
        return runCommands(commands, isRoot, true);
    }

    // 执行多条命令
    public static ExecResult runCommands(String[] commands, boolean isRoot, boolean needOutput) {
        // The value stays -1 if starting the process, writing or waitFor throws, because those
        // exceptions are caught below.
        int exitCode = -1;
        StringBuilder stdout = null;
        StringBuilder stderr = null;
        Process process = null;
        Object outputStream = null;      //output
        Object successResult = null;     //output
        Object errorResult = null;       //output

        // An empty array returns -1 without starting any process.
        if (commands.length == 0) {
            return new ExecResult(exitCode, null, null);
        }

        try {
            // 根据isRoot选择要启动的进程
            process = Runtime.getRuntime().exec(isRoot ? ROOT_SHELL : DEFAULT_SHELL);

            // 获取命令输出流
            outputStream = new DataOutputStream(process.getOutputStream());

            // Null entries are skipped. Each other command is sent as its default-charset bytes
            // plus a newline and flushed, so the shell receives them in array order.
            for (String command : commands) {
                if (command != null) {
                    // 向命令输出流写入命令
                    ((DataOutputStream) outputStream).write(command.getBytes());
                    ((DataOutputStream) outputStream).writeBytes("\n");
                    ((DataOutputStream) outputStream).flush();
                }
            }

            // 写入最后的命令
            ((DataOutputStream) outputStream).writeBytes(CLOSING_COMMAND);
            ((DataOutputStream) outputStream).flush();

            // 记录命令输出
            if (needOutput) {
                stdout = new StringBuilder();
                stderr = new StringBuilder();

                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // Stdout is drained completely before stderr. readLine drops line breaks, so
                // output with two lines "a" and "b" comes back as "ab".
                while ((s = ((BufferedReader) successResult).readLine()) != null) {
                    stdout.append(s);
                }
                while ((s = ((BufferedReader) errorResult).readLine()) != null) {
                    stderr.append(s);
                }
            }

            // 等待命令执行完成（先读完输出，免得进程写满管道而挂起）
            exitCode = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs in finally, so the streams are closed and the process destroyed whether
            // or not an exception occurred.
            try {
                if (outputStream != null) {
                    ((DataOutputStream) outputStream).close();
                }
                if (successResult != null) {
                    ((BufferedReader) successResult).close();
                }
                if (errorResult != null) {
                    ((BufferedReader) errorResult).close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (process != null) {
                process.destroy();
            }
        }

        return new ExecResult(
            exitCode,
            stdout == null ? null : stdout.toString(),
            stderr == null ? null : stderr.toString());
    }
}
